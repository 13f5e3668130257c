/*
 * Uses reflection to check that each static int field in R's nested classes has top byte 0x7f,
 * that no id repeats across classes, and that each nested class keeps exactly one type byte not
 * shared with another class.
 */
package com.sellerex.books23035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreAppIdsWithOneTypeBytePerClassAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getDeclaredFields()) {
                // A null receiver works only because the fields are static.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " is not an app id", 0x7f, id >>> 24);
                assertTrue(name + " repeats another id", ids.add(id));
                // The type byte is bits 16 to 23, so 0x7f020001 gives 0x02.
                kindTypes.add((id >> 16) & 0xff);
            }
            assertEquals(kind.getSimpleName() + " spans type bytes " + kindTypes, 1, kindTypes.size());
            // kindTypes holds one byte here, so addAll returns false only when an earlier class
            // already claimed it.
            assertTrue(kind.getSimpleName() + " shares its type byte", types.addAll(kindTypes));
        }
    }
}
