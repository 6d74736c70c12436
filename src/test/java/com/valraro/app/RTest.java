/*
 * Checks by reflection that each static int in R's nested classes has 0x7f as its top byte, a
 * second byte shared within its class but by no other class, and a value used nowhere else.
 */
package com.valraro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackedByTypeAndUnique() throws Exception {
        Map<Integer, String> types = new HashMap<>();
        Map<Integer, String> ids = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // The unsigned shift keeps only the top byte, e.g. 0x7f020001 >>> 24 is 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                int idType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = idType;
                    // The first field fixes the class's type byte, and put returns any class that
                    // already claimed it.
                    String other = types.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name, (int) typeByte, idType);
                String copy = ids.put(id, name);
                assertTrue(name + " repeats " + copy, copy == null);
            }
        }
    }
}
