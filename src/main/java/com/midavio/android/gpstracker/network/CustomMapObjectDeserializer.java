package com.midavio.android.gpstracker.network;

import b7.j_2;
import b7.k_2;
import b7.l_2;
import b7.p_2;
import b7.q_2;

import d7.g_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomMapObjectDeserializer implements k_2<Map<String, Object>> {

    @Override
    public Map<String, Object> a(l_2 json, Type typeOfT, j_2 context) throws p_2 {
        // The cast assumes the top-level value converts to a Map.
        return (Map<String, Object>)toJavaObject(json);
    }

    /**
     * Recursively builds a List, a Map or a single value from the tree. Input that no branch
     * matches returns null.
     */
    public Object toJavaObject(l_2 in){
        if( in.g() ){
            List<Object> array= new ArrayList<>();
            for(l_2 item: in.c()){
                array.add(toJavaObject(item));
            }
            return array;
        }else if (in.i() ){
            Map<String,Object> map= new g_2<>();
            for(Map.Entry<String, l_2> entry: in.d().l()){
                map.put(entry.getKey(),toJavaObject(entry.getValue()));
            }
            return map;
        }else if(in.j() ){
            q_2 prim= in.e();
            if( prim.p() ){
                return prim.k();
            }else if( prim.s() ){
                return prim.f();
            }else if( prim.r() ){
                Number num= prim.o();
                // Whole values come back as Long and fractional ones as Double: 3.0 gives Long 3,
                // and 2.5 gives Double 2.5.
                if( Math.ceil(num.doubleValue())==num.longValue() )
                    return num.longValue();
                else{
                    return num.doubleValue();
                }
            }
        }
        return null;
    }
}
