package com.garvifen.gamebox.domain;

/**
 * A picture of an account on sale: a local file (path), or with flag 1 the "add picture" cell.
 */
public class DealsellPhotoBean {
    private int flag;
    private String path;

    /**
     * Flag 1 marks the add cell; its path is not a photo.
     */
    public DealsellPhotoBean(int flag, String path) {
        this.flag = flag;
        this.path = path;
    }

    public int getFlag() {
        return flag;
    }

    public String getPath() {
        return path;
    }
}
