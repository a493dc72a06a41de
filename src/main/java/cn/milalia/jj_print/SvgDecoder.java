/*
 * Parses an SVG document from a stream for Glide and sizes it to the requested target, so that the
 * transcoder renders it at that size.
 */
package cn.milalia.jj_print;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * SVG decoder
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(InputStream source, Options options) {
        // Accepts every stream, so non-SVG data routed here is not skipped; it fails inside
        // decode() instead.
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // With Target.SIZE_ORIGINAL the size declared in the SVG document is kept.
            if (width != Target.SIZE_ORIGINAL) {
                // Example: a 300 by 200 target sets both document dimensions. Width 300 with
                // height SIZE_ORIGINAL sets only the width.
                svg.setDocumentWidth(width);
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            // Wrapped because decode() may only throw IOException, which Glide reports as a failed
            // load.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
