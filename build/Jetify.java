/*
 * Rewrites compiled class files in place so that type names starting with an old package prefix in
 * MAP point at their replacement names. Each directory argument is walked recursively, and every
 * .class file found is parsed, passed through a remapping visitor and written back over itself.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 构建步骤：把仍引用旧 support 库的 AAR 类（SmartRefreshLayout）改指到 androidx 与 material 里的同一批类，
 * 即 Gradle 的 jetifier 在安卓构建里做的事。用法：java -cp asm:asm-commons build/Jetify.java 目录...
 */
public class Jetify {

    /**
     * Pairs are tried from top to bottom and the first matching prefix wins. The ViewPager entry
     * must stay above the broader v4/view entry, or ViewPager would be sent to the core view
     * package.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Matching is a plain string prefix test. For example,
                // android/support/v4/widget/Foo becomes androidx/core/widget/Foo: the prefix is
                // swapped and the rest is kept.
                for (String[] pair : MAP) {
                    if (name.startsWith(pair[0])) {
                        return pair[1] + name.substring(pair[0].length());
                    }
                }
                return name;
            }
        };
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> walk = Files.walk(Path.of(dir))) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
