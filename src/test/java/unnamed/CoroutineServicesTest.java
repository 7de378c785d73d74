/*
 * Checks that each of CoroutineServices' two iterators yields exactly one object: an exception
 * handler from one, a main dispatcher factory from the other.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.junit.Test;

import java.util.Iterator;

public class CoroutineServicesTest {
    @Test
    public void eachListYieldsOneProviderOfTheTypeLookedUp() {
        // The iterators are raw, so each element is checked with instanceof, and hasNext must be
        // false after the first element.
        Iterator handlers = CoroutineServices.exceptionHandlers();
        assertTrue(handlers.next() instanceof CoroutineExceptionHandler);
        assertFalse(handlers.hasNext());
        Iterator factories = CoroutineServices.dispatcherFactories();
        assertTrue(factories.next() instanceof MainDispatcherFactory);
        assertFalse(factories.hasNext());
    }
}
