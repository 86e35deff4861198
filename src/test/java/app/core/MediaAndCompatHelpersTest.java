/*
 * Checks small media and compatibility helpers against known inputs under Robolectric. The
 * extractor test passes each factory's two no-argument results and its URI-and-headers result to
 * check. check compares the extractor classes and requires a new array and new extractors on each
 * call. The other tests build their inputs by hand (a DataSpec, an in-memory ContentMetadata, a
 * batch of locations, a lifecycle owner, a menu item) and compare what each helper returns or
 * passes on.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.location.Location;
import android.net.Uri;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaAndCompatHelpersTest {
    /**
     * Used by the URI-taking factory calls and by the cache-key test, where its string form is the
     * expected fallback key.
     */
    private static final Uri URI = Uri.parse("https://example.com/a.flac");

    @Test
    public void extractorsFactoriesGiveFreshArraysAlsoForUriAndHeaders() {
        // Empty headers, so the URI-taking overloads have nothing but the URI to go by.
        Map<String, List<String>> h = Map.of();
        check(FlacExtractorsFactory.INSTANCE.createExtractors(), FlacExtractorsFactory.INSTANCE.createExtractors(),
                FlacExtractorsFactory.INSTANCE.createExtractors(URI, h), FlacExtractor.class);
        check(FlvExtractorsFactory.INSTANCE.createExtractors(), FlvExtractorsFactory.INSTANCE.createExtractors(),
                FlvExtractorsFactory.INSTANCE.createExtractors(URI, h), FlvExtractor.class);
        check(DefaultExtractorsFactory.INSTANCE.createExtractors(), DefaultExtractorsFactory.INSTANCE.createExtractors(),
                DefaultExtractorsFactory.INSTANCE.a(URI, h), com.applovin.exoplayer2.e.f.d.class);
        check(StreamExtractorsFactory.INSTANCE.createExtractors(), StreamExtractorsFactory.INSTANCE.createExtractors(),
                StreamExtractorsFactory.INSTANCE.a(URI, h), com.applovin.exoplayer2.e.g.g.class);
        // No classes are passed here, so kinds is empty and check requires this provider to return
        // zero extractors.
        check(ExtractorsProvider.INSTANCE.createExtractors(), ExtractorsProvider.INSTANCE.createExtractors(),
                ExtractorsProvider.INSTANCE.a(URI, h));
    }

    /**
     * first and second come from two calls of the same method, and kinds lists the expected
     * classes in order. Elements are compared pairwise by identity, so a factory that hands back a
     * cached array or reuses an extractor instance fails.
     */
    private static void check(Object[] first, Object[] second, Object[] viaUri, Class<?>... kinds) {
        assertNotSame(first, second);
        assertEquals(Arrays.asList(kinds), classes(first));
        // The URI-and-headers path must yield the same classes in the same order as the plain
        // call.
        assertEquals(classes(first), classes(viaUri));
        for (int i = 0; i < first.length; i++) {
            assertNotSame(first[i], second[i]);
        }
    }

    /**
     * Maps each extractor to its runtime class, so the lists compare by type and not by instance.
     */
    private static List<Class<?>> classes(Object[] extractors) {
        List<Class<?>> out = new ArrayList<>();
        for (Object e : extractors) {
            out.add(e.getClass());
        }
        return out;
    }

    @Test
    public void cacheKeyIsTheExplicitKeyElseTheUri() {
        // An explicit key wins; with a null key the helper falls back to the URI's string form.
        assertEquals("k1", CacheKeys.getCacheKey(new DataSpec(URI, "k1")));
        assertEquals("https://example.com/a.flac", CacheKeys.getCacheKey(new DataSpec(URI, null)));
    }

    @Test
    public void contentMetadataGivesRedirectAndLengthOrMinusOne() {
        // "exo_redir" and "exo_len" are the keys the helpers read. The values are a String and a
        // Long to match the two getters below.
        ContentMetadata stored = metadata(Map.of("exo_redir", "https://cdn.example.com/b", "exo_len", 42L));
        assertEquals(Uri.parse("https://cdn.example.com/b"), ContentMetadataUtils.getRedirectUri(stored));
        assertEquals(42L, ContentMetadataUtils.getContentLength(stored));
        ContentMetadata empty = metadata(Map.of());
        assertNull(ContentMetadataUtils.getRedirectUri(empty));
        // With neither key stored, the redirect is null and the length falls back to -1.
        assertEquals(-1L, ContentMetadataUtils.getContentLength(empty));
    }

    /**
     * Backs only the two typed getters. Each looks the key up in the map and casts the result, so
     * an absent key returns the caller's default.
     */
    private static ContentMetadata metadata(Map<String, Object> values) {
        return new ContentMetadata() {
            @Override
            public String get(String key, String defaultValue) {
                return (String) values.getOrDefault(key, defaultValue);
            }

            @Override
            public long get(String key, long defaultValue) {
                // The default is boxed into the lookup and unboxed by the cast, so a missing key
                // gives defaultValue straight back.
                return (Long) values.getOrDefault(key, defaultValue);
            }
        };
    }

    @Test
    public void locationBatchArrivesOneByOneInOrder() {
        List<Location> batch = List.of(new Location("gps"), new Location("network"));
        List<Location> seen = new ArrayList<>();
        // seen::add serves as the listener. The helper must deliver each location of the batch
        // separately and in list order, so that seen ends up equal to batch.
        LocationListenerHelper.onLocationsChanged(seen::add, batch);
        assertEquals(batch, seen);
    }

    @Test
    public void lifecycleAndMenuItemHelpersHandBackWhatTheyAreGiven() {
        // The registry is created once per owner, so repeated getLifecycle calls return the same
        // object for assertSame.
        LifecycleRegistryOwner owner = new LifecycleRegistryOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public LifecycleRegistry getLifecycle() {
                return registry;
            }
        };
        assertSame(owner.getLifecycle(), LifecycleHelper.lifecycleOf(owner));

        // After the context come group 0, id 1, category 0, order 0 and the title.
        ActionMenuItem item = new ActionMenuItem(RuntimeEnvironment.getApplication(), 0, 1, 0, 0, "Print");
        // Each setter must return the very same item and also store its text, which the two
        // equality checks below confirm.
        assertSame(item, MenuItemHelper.setContentDescriptionCompat(item, "Print the answers"));
        assertSame(item, MenuItemHelper.setTooltipTextCompat(item, "Send to printer"));
        assertEquals("Print the answers", item.getContentDescription());
        assertEquals("Send to printer", item.getTooltipText());
    }
}
