package cn.milalia.jj_print.takePhoto.model;

import java.util.ArrayList;

/**
 * What TakePhoto hands to TakeResultListener: the pictures taken, picked or cropped.
 */
public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /**
     * The first picture, or null when there is none.
     */
    public TImage getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String toString() {
        return "TResult{images=" + (images == null ? 0 : images.size()) + "}";
    }
}
