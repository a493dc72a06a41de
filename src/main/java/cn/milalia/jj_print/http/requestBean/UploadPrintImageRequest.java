/*
 * Request describing an image to upload for printing, with its source, machine model, image url
 * and theme number; it is a plain holder without validation.
 */
package cn.milalia.jj_print.http.requestBean;

public class UploadPrintImageRequest {

    private String source;
    private String machineModel;
    private String url;
    private int theme;

    /**
     * Argument order is source, machineModel, url, theme, and every field is set here.
     */
    public UploadPrintImageRequest(String source, String machineModel, String url, int theme) {
        this.source = source;
        this.machineModel = machineModel;
        this.url = url;
        this.theme = theme;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public String getSource() {
        return source;
    }

    public int getTheme() {
        return theme;
    }

    public String getUrl() {
        return url;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
