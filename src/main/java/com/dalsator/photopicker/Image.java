/*
 * Holds one media file's path, name, time, size and checked flag. Two entries count as equal when
 * their paths match ignoring case, and the hash is built to agree with that.
 */
package com.dalsator.photopicker;

public class Image {
    public String path;
    public String name;
    public long time;
    public long fileSize;
    public boolean isCheck;
    public Image(String path,long fileSize,boolean isCheck){
        this.path = path;
        this.fileSize = fileSize;
        this.isCheck = isCheck;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            if (obj == null) {
                return false;
            }
            Image other = (Image) obj;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Each character is folded to upper and then lower case, so "A.JPG" and "a.jpg" hash
            // the same, as equalsIgnoreCase needs; for example, "A" hashes to 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
