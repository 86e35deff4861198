package app.core;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PredicatesTest {
    @Test
    public void predicatesCombineWithAndOrNegate() {
        ComponentName a = new ComponentName("p", "A"), b = new ComponentName("p", "B");
        Predicate<ComponentName> isA = new ComponentNamePredicate(a);
        assertTrue(isA.or(new ComponentNamePredicate(b)).test(b));
        // TrustedComponentFilter rejects a and b, so ANDing it with a matching predicate gives
        // false.
        assertFalse(isA.and(TrustedComponentFilter.INSTANCE).test(a));
        assertTrue(TrustedComponentFilter.INSTANCE.negate().and(isA.negate()).test(b));
        // TrustedUriFilter rejects this URI, and ORing it with itself changes nothing.
        assertFalse(TrustedUriFilter.INSTANCE.or(TrustedUriFilter.INSTANCE).test(Uri.parse("https://x")));
        // Only values of the given class reach the inner predicate; others, like the Integer 0,
        // give false.
        Predicate<Object> empty = new TypedPredicate(String.class, (Predicate<String>) String::isEmpty);
        assertTrue(empty.test(""));
        assertFalse(empty.test(0));
    }
}
