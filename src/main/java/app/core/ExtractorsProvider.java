/*
 * Singleton whose two methods forward to ExtractorFactories. createExtractors takes no input,
 * while the Uri-and-map variant passes this instance along with both arguments.
 */
package app.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorsProvider implements l {
    public static final ExtractorsProvider INSTANCE = new ExtractorsProvider();

    private ExtractorsProvider() {
    }

    @Override
    public h[] createExtractors() {
        return ExtractorFactories.create();
    }

    @Override
    public h[] a(final Uri uri, final Map map) {
        return ExtractorFactories.createForUri(this, uri, map);
    }
}
