// 替身：为本项目编写的文件服务器替身（stand-in server written for this project）的一部分。
package fileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 替身：为本项目编写的文件服务器（不是原服务器的代码），用 JDK 的 com.sun.net.httpserver，只监听本机。
 * <ul>
 * <li>POST /upload/{image|avatar|sound|video|file}/&lt;sha1&gt;[-WxH]：请求体原样存到 folder 下同一路径，
 * 回 {"status":1,"location":"/upload/..."}（location 是相对路径，应用拼在 raddr 后下载）；</li>
 * <li>POST /slice/upload/file/&lt;sha1&gt;?index=n&amp;total=m：存第 n 片，回 status 0；
 * 整个文件已在时回 status 1 和 location；</li>
 * <li>GET /complete/upload/file/&lt;sha1&gt;：把各片按序拼成 /upload/file/&lt;sha1&gt;，回 status 1 和 location；</li>
 * <li>GET /upload/...：把存下的文件原样送回；替身自带的占位文件（表情库的图片、关键词动画，见 EMOJI_HAPPY 等）
 * 每次启动时放进 folder，同样由这里送出；</li>
 * <li>GET /help/...：普通 HTML 页面（应用从 waddr 打开的说明页）；</li>
 * <li>GET /share/...：替身 IM 服务器登记的分享页（见 SharePages），私密分享只可读一次，再读回 410，不存在的回 404。</li>
 * <li>GET /place/search?...：在地点库（见 Places，启动时为空）里搜地点，回 JSON；应用里高德搜索的替身来查。</li>
 * </ul>
 * 上传类请求必须带替身 IM 服务器登记过的 Token 头（见 TokenRegistry），否则回 401。
 * 命令行：java fileserver.FileServer &lt;port&gt; &lt;folder&gt;（port 为 0 时取空闲端口）。
 */
public class FileServer {

    private static final Pattern UPLOAD = Pattern.compile("/upload/(image|avatar|sound|video|file)/([0-9a-f]{40}(-\\d+x\\d+)?)");
    private static final Pattern SLICE = Pattern.compile("/slice/upload/file/([0-9a-f]{40})");
    private static final Pattern COMPLETE = Pattern.compile("/complete/upload/file/([0-9a-f]{40})");
    private static final Pattern HELP = Pattern.compile("/help(/[A-Za-z0-9_\\-]+)*(/[A-Za-z0-9_\\-]+\\.html)?/?");

    /** 已知说明页的标题，其余 /help 页面用“帮助” */
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("index.html", "帮助中心");
        TITLES.put("server.html", "服务协议");
        TITLES.put("privacy.html", "隐私政策");
        TITLES.put("kid.html", "儿童个人信息保护规则");
        TITLES.put("vip_service.html", "会员服务协议");
        TITLES.put("withdraw.html", "提现说明");
        TITLES.put("wakeupearlyrule.html", "早起打卡规则");
        TITLES.put("luck_draw_rule.html", "抽奖规则");
        TITLES.put("draw_cash_out_rule.html", "抽奖提现规则");
    }

    /** 替身自带的占位文件：路径 -> 内容，启动时写进存放目录 */
    private static final Map<String, byte[]> PLACEHOLDERS = new LinkedHashMap<>();
    /** 替身 IM 服务器表情库里的图片（48x48 的纯色 PNG）与关键词动画的预览图 */
    public static final String EMOJI_HAPPY = image(0xFFC107);
    public static final String EMOJI_SAD = image(0x2196F3);
    public static final String KEYWORD_PREVIEW = image(0xFF3366);
    /** 关键词动画（SVGA 替身读的占位格式） */
    public static final String KEYWORD_SVGA = placeholder("/upload/file/", "",
            "svga-placeholder\nframes=20\nfps=20\ncolor=#FF3366\n".getBytes(StandardCharsets.UTF_8));

    private static FileServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path folder;

    private FileServer(int port, File folder) throws IOException {
        this.folder = folder.toPath().toAbsolutePath();
        Files.createDirectories(this.folder);
        for (Map.Entry<String, byte[]> e : PLACEHOLDERS.entrySet()) {
            Files.createDirectories(resolve(e.getKey()).getParent());
            Files.write(resolve(e.getKey()), e.getValue());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * 启动（已有一个在运行时先停掉它）；port 为 0 时取空闲端口
     */
    public static synchronized FileServer start(int port, File folder) throws IOException {
        stop();
        running = new FileServer(port, folder);
        Places.clear();
        SharePages.setBase(running.getBaseUrl());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
            SharePages.setBase("");
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** 应用 CipBean 的 saddr、raddr、waddr 都指向这个地址 */
    public String getBaseUrl() {
        return "http://localhost:" + getPort();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("用法: FileServer <port> <folder>");
            System.exit(2);
        }
        FileServer fileServer = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("文件服务器已启动: " + fileServer.getBaseUrl() + " 目录 " + fileServer.folder);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Matcher m;
            if ("POST".equals(method) && (m = UPLOAD.matcher(path)).matches()) {
                if (checkToken(exchange)) {
                    String location = "/upload/" + m.group(1) + "/" + m.group(2);
                    store(exchange.getRequestBody(), resolve(location));
                    sendJson(exchange, 200, 1, location);
                }
            } else if ("POST".equals(method) && (m = SLICE.matcher(path)).matches()) {
                if (checkToken(exchange)) {
                    uploadSlice(exchange, m.group(1));
                }
            } else if ("GET".equals(method) && (m = COMPLETE.matcher(path)).matches()) {
                if (checkToken(exchange)) {
                    completeSlices(exchange, m.group(1));
                }
            } else if ("GET".equals(method) && UPLOAD.matcher(path).matches()) {
                Path file = resolve(path);
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                } else {
                    sendText(exchange, 404, "文件不存在");
                }
            } else if ("GET".equals(method) && HELP.matcher(path).matches()) {
                sendHelpPage(exchange, path);
            } else if ("GET".equals(method) && "/place/search".equals(path)) {
                String json = Places.search(query(exchange.getRequestURI().getRawQuery()));
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/share/")) {
                String html = SharePages.read(path);
                if (html != null) {
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    sendText(exchange, SharePages.wasRead(path) ? 410 : 404, SharePages.wasRead(path) ? "该私密消息已被查看" : "分享不存在");
                }
            } else {
                sendText(exchange, 404, "没有这个地址");
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            try {
                sendText(exchange, 500, "服务器错误: " + e);
            } catch (IOException ignored) {
                // 回复头已发出，只能断开
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * 第 index 片存到 slice/&lt;sha1&gt;/&lt;index&gt;，总片数记在 slice/&lt;sha1&gt;/total
     */
    private void uploadSlice(HttpExchange exchange, String sha1) throws IOException {
        String location = "/upload/file/" + sha1;
        if (Files.isRegularFile(resolve(location))) {
            exchange.getRequestBody().close();
            sendJson(exchange, 200, 1, location);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int index;
        int total;
        try {
            index = Integer.parseInt(query.get("index"));
            total = Integer.parseInt(query.get("total"));
        } catch (NumberFormatException e) {
            sendJson(exchange, 400, 0, "");
            return;
        }
        if (index < 1 || index > total) {
            sendJson(exchange, 400, 0, "");
            return;
        }
        Path dir = resolve("/slice/" + sha1);
        store(exchange.getRequestBody(), dir.resolve(String.valueOf(index)));
        Files.write(dir.resolve("total"), String.valueOf(total).getBytes(StandardCharsets.UTF_8));
        sendJson(exchange, 200, 0, "");
    }

    /**
     * 各片齐了才拼成整个文件；缺片时回 400、status 0
     */
    private void completeSlices(HttpExchange exchange, String sha1) throws IOException {
        String location = "/upload/file/" + sha1;
        Path target = resolve(location);
        if (!Files.isRegularFile(target)) {
            Path dir = resolve("/slice/" + sha1);
            Path totalFile = dir.resolve("total");
            if (!Files.isRegularFile(totalFile)) {
                sendJson(exchange, 400, 0, "");
                return;
            }
            int total = Integer.parseInt(new String(Files.readAllBytes(totalFile), StandardCharsets.UTF_8).trim());
            for (int i = 1; i <= total; i++) {
                if (!Files.isRegularFile(dir.resolve(String.valueOf(i)))) {
                    sendJson(exchange, 400, 0, "");
                    return;
                }
            }
            Files.createDirectories(target.getParent());
            Path temp = Files.createTempFile(target.getParent(), sha1, ".tmp");
            try (OutputStream os = Files.newOutputStream(temp)) {
                for (int i = 1; i <= total; i++) {
                    Files.copy(dir.resolve(String.valueOf(i)), os);
                }
            }
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
            for (int i = 1; i <= total; i++) {
                Files.deleteIfExists(dir.resolve(String.valueOf(i)));
            }
            Files.deleteIfExists(totalFile);
            Files.deleteIfExists(dir);
        }
        sendJson(exchange, 200, 1, location);
    }

    private void sendHelpPage(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String title = TITLES.containsKey(name) ? TITLES.get(name) : "帮助";
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head>\n<body><h1>" + title + "</h1>\n"
                + "<p>本页由本机替身服务器提供（" + path + "）。</p></body></html>\n";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Token 头须是替身 IM 服务器登记过的令牌；不是时回 401 并返回 false
     */
    private boolean checkToken(HttpExchange exchange) throws IOException {
        if (TokenRegistry.isValid(exchange.getRequestHeaders().getFirst("Token"))) {
            return true;
        }
        exchange.getRequestBody().close();
        sendJson(exchange, 401, 0, "");
        return false;
    }

    /** 一张 48x48 的纯色 PNG，按上传时的样子存放：/upload/image/&lt;sha1&gt;-48x48 */
    private static String image(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return placeholder("/upload/image/", "-48x48", out.toByteArray());
    }

    /** 登记一个占位文件，文件名是内容的 sha1（与上传的文件一样）；返回它的路径 */
    private static String placeholder(String dir, String suffix, byte[] content) {
        StringBuilder path = new StringBuilder(dir);
        try {
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(content)) {
                path.append(String.format("%02x", b));
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        PLACEHOLDERS.put(path.append(suffix).toString(), content);
        return path.toString();
    }

    /** 正则已限定路径只含安全字符，这里再确认不会跳出 folder */
    private Path resolve(String path) {
        Path p = folder.resolve(path.substring(1)).normalize();
        if (!p.startsWith(folder)) {
            throw new IllegalArgumentException(path);
        }
        return p;
    }

    /** 先写临时文件再改名，半截的上传不会被当成文件 */
    private static void store(InputStream in, Path target) throws IOException {
        Files.createDirectories(target.getParent());
        Path temp = Files.createTempFile(target.getParent(), target.getFileName().toString(), ".tmp");
        try (InputStream is = in) {
            Files.copy(is, temp, StandardCopyOption.REPLACE_EXISTING);
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
        } finally {
            Files.deleteIfExists(temp);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void sendJson(HttpExchange exchange, int code, int status, String location) throws IOException {
        String json = "{\"status\":" + status + ",\"location\":\"" + location + "\"}";
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
