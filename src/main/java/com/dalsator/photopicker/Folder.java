/*
 * Describes one album folder. equals and hashCode both use path ignoring case, so they stay
 * consistent in sets and maps; a Folder with a null path equals nothing, not even itself.
 */
package com.dalsator.photopicker;

import java.util.List;

/**
 * 相册里的一个文件夹：名字、路径、封面与其中的图片。按路径判断是否同一个文件夹。
 */
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Folder)) return false;
        return path != null && path.equalsIgnoreCase(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
