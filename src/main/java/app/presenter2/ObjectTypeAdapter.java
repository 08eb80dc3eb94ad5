package app.presenter2;

import b7.f_2;
import b7.v_2;

import d7.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for Object.class.
 * It reads main types(String, Boolean, Number)
 * and arrays/objects of them; writing is delegated to the default adapter.
 */
public class ObjectTypeAdapter extends v_2<Object> {
    private final v_2<Object> delegate = new f_2().l(Object.class);

    @Override
    public Object b(h7.a_2 in) throws IOException {
        switch (in.X()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.a();
                while (in.u()) {
                    // Recurses, so nested arrays and objects are read to any depth.
                    list.add(b(in));
                }
                in.l();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new g_2<String, Object>();
                in.d();
                while (in.u()) {
                    map.put(in.O(), b(in));
                }
                in.p();
                return map;

            case STRING:
                return in.V();

            // Text without a '.' becomes a Long, anything else a Double: "42" gives 42L and "4.2"
            // gives 4.2. "1e3" has no '.', so Long.parseLong throws NumberFormatException, as it
            // does for integers beyond the long range.
            case NUMBER:
                String parsed = in.V();

                if (parsed.indexOf('.') != -1)
                    return Double.parseDouble(parsed);
                else
                    return Long.parseLong(parsed);

            case BOOLEAN:
                return in.H();

            case NULL:
                in.S();
                return null;

            // Any token other than the start of a value lands here, so the reader must be
            // positioned on a value.
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void d(h7.c_2 out, Object value) throws IOException {
        delegate.d(out, value);
    }
}
