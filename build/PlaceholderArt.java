/*
 * Reads a list file and writes one 72 by 72 PNG under src/main/res for each usable line. Each line
 * names an output path, a background colour and, optionally, a word and a hollow marker. Each
 * image is a filled rounded square. A word is centred in bold, in dark grey or white depending on
 * how bright the background is, or cut out as transparency when the hollow marker is given.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * 占位图：按清单每行“路径 颜色 [文字 [镂空]]”在 src/main/res 下画一张 72×72 的 PNG——圆角实心方块，
 * 文字居中（两字一行，四字两行），底色深用白字、浅用深灰字；标了“镂空”的文字挖成透明（整图着色后仍看得出字）。
 * 没有文字的只画方块。
 * 用法：java build/PlaceholderArt.java build/placeholder-art.txt [字体文件]
 * 字体缺省为文泉驿微米黑（Debian fonts-wqy-microhei，只生成时需要，图片随仓库提交）。
 */
public class PlaceholderArt {

    static final int SIZE = 72;

    public static void main(String[] args) throws Exception {
        String fontFile = args.length > 1 ? args[1] : "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";
        Font base = Font.createFonts(new File(fontFile))[0];
        for (String line : Files.readAllLines(new File(args[0]).toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            // A blank line splits to a single empty field, and comment lines start with #, so both
            // are skipped.
            if (f.length < 2 || f[0].startsWith("#")) {
                continue;
            }
            Color bg = Color.decode(f[1]);
            BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(bg);
            g.fillRoundRect(0, 0, SIZE, SIZE, 16, 16);
            if (f.length > 2) {
                // 亮度高的底色配深灰字，其余配白字
                double light = (0.299 * bg.getRed() + 0.587 * bg.getGreen() + 0.114 * bg.getBlue()) / 255;
                g.setColor(light > 0.6 ? new Color(0x222222) : Color.WHITE);
                if (f.length > 3 && f[3].equals("镂空")) {
                    // DstOut makes the text clear the square's pixels instead of painting over
                    // them, which leaves transparent letters.
                    g.setComposite(AlphaComposite.DstOut);
                }
                String word = f[2];
                String[] rows = word.length() == 4 ? new String[]{word.substring(0, 2), word.substring(2)} : new String[]{word};
                int longest = Math.max(rows[0].length(), 2);
                // The size is 64 divided by the length of the first row, with that length taken as
                // at least 2, and capped at 30. One or two characters give 30, and three give
                // about 21.3.
                g.setFont(base.deriveFont(Font.BOLD, Math.min(30f, 64f / longest)));
                FontMetrics fm = g.getFontMetrics();
                int lineHeight = fm.getAscent() + 2;
                // Centres the block of rows vertically. With an ascent of 28 and one row,
                // lineHeight is 30 and the baseline is (72-30)/2+28-1 = 48.
                int y = (SIZE - lineHeight * rows.length) / 2 + fm.getAscent() - 1;
                for (String row : rows) {
                    g.drawString(row, (SIZE - fm.stringWidth(row)) / 2, y);
                    y += lineHeight;
                }
            }
            g.dispose();
            File out = new File("src/main/res/" + f[0] + ".png");
            out.getParentFile().mkdirs();
            ImageIO.write(img, "png", out);
        }
    }
}
