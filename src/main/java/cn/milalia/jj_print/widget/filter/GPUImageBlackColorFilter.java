package cn.milalia.jj_print.widget.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Turns a photo of a page into grey levels ("black" print), and can clear ink of a colour to white
 * first: red ink ({@link #clearRed}), blue ink ({@link #clearBlue}) or any coloured ink
 * ({@link #clearColor}), e.g. teacher's marks on a test paper.
 */
public class GPUImageBlackColorFilter extends GPUImageFilter {

    public static final String BLACK_COLOR_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float clearRed;\n"
            + "uniform lowp float clearBlue;\n"
            + "uniform lowp float clearColor;\n"
            + "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float maxC = max(color.r, max(color.g, color.b));\n"
            + "    highp float minC = min(color.r, min(color.g, color.b));\n"
            // a pixel is "ink of a colour" when its channels differ enough
            + "    highp float colored = step(0.2, maxC - minC);\n"
            + "    highp float red = colored * step(0.15, color.r - max(color.g, color.b));\n"
            + "    highp float blue = colored * step(0.1, color.b - max(color.r, color.g));\n"
            + "    highp float clear = max(clearColor * colored, max(clearRed * red, clearBlue * blue));\n"
            + "    highp float luminance = dot(color.rgb, W);\n"
            + "    luminance = mix(luminance, 1.0, step(0.5, clear));\n"
            + "    gl_FragColor = vec4(vec3(luminance), color.a);\n"
            + "}";

    private int clearRedLocation;
    private int clearBlueLocation;
    private int clearColorLocation;
    private boolean clearRed;
    private boolean clearBlue;
    private boolean clearColor;

    public GPUImageBlackColorFilter() {
        super(NO_FILTER_VERTEX_SHADER, BLACK_COLOR_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        clearRedLocation = GLES20.glGetUniformLocation(getProgram(), "clearRed");
        clearBlueLocation = GLES20.glGetUniformLocation(getProgram(), "clearBlue");
        clearColorLocation = GLES20.glGetUniformLocation(getProgram(), "clearColor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        clearRed(clearRed);
        clearBlue(clearBlue);
        clearColor(clearColor);
    }

    /**
     * Red ink becomes white.
     */
    public void clearRed(boolean clear) {
        clearRed = clear;
        if (isInitialized()) {
            setFloat(clearRedLocation, clear ? 1f : 0f);
        }
    }

    /**
     * Blue ink becomes white.
     */
    public void clearBlue(boolean clear) {
        clearBlue = clear;
        if (isInitialized()) {
            setFloat(clearBlueLocation, clear ? 1f : 0f);
        }
    }

    /**
     * Ink of any colour becomes white.
     */
    public void clearColor(boolean clear) {
        clearColor = clear;
        if (isInitialized()) {
            setFloat(clearColorLocation, clear ? 1f : 0f);
        }
    }
}
