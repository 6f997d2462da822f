package com.zenriro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * What the tests of the program's windows share: waiting for a condition and reading a private field.
 */
public final class TestSupport
{
    private TestSupport()
    {
    }

    /** Waits up to 30 s for the condition and fails if it is not met. */
    public static void waitFor(Callable<Boolean> condition) throws Exception
    {
        // The condition is checked before each sleep, so one already met returns at once. 600
        // waits of 50 ms make the 30 s.
        for (int i = 0; !condition.call(); i++)
        {
            assertTrue(i < 600, "condition not met in 30 s");
            Thread.sleep(50);
        }
    }

    /** The value of the field of this name, declared by the object's class or one of its superclasses. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception
    {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField(name);
                // Without this, reading a private field throws IllegalAccessException.
                f.setAccessible(true);
                return (T) f.get(o);
            }
            catch (NoSuchFieldException e)
            {
            }
        }
        // Reached only when no class up to Object declares the name.
        throw new NoSuchFieldException(name);
    }
}
