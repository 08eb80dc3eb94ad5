/*
 * Gson deserializer that turns any JSON tree into plain Java values by recursing through
 * toJavaObject. Arrays become ArrayLists, objects become LinkedTreeMaps that keep key order, and
 * primitives become Boolean, String, Long or Double.
 */
package com.midavio.android.gpstracker.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomMapObjectDeserializer implements JsonDeserializer<Map<String, Object>> {

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The unchecked cast holds only when the top-level JSON is an object; a top-level array
        // yields an ArrayList and throws ClassCastException here.
        return (Map<String, Object>)toJavaObject(json);
    }

    public Object toJavaObject(JsonElement in){
        if( in.isJsonArray() ){
            List<Object> array= new ArrayList<>();
            for(JsonElement item: in.getAsJsonArray()){
                array.add(toJavaObject(item));
            }
            return array;
        }else if (in.isJsonObject() ){
            Map<String,Object> map= new LinkedTreeMap<>();
            for(Map.Entry<String, JsonElement> entry: in.getAsJsonObject().entrySet()){
                map.put(entry.getKey(),toJavaObject(entry.getValue()));
            }
            return map;
        }else if(in.isJsonPrimitive() ){
            JsonPrimitive prim= in.getAsJsonPrimitive();
            if( prim.isBoolean() ){
                return prim.getAsBoolean();
            }else if( prim.isString() ){
                return prim.getAsString();
            }else if( prim.isNumber() ){
                Number num= prim.getAsNumber();
                // Whole-valued numbers become Long and others Double: 3.0 gives 3L, while 2.5
                // stays 2.5 because it differs from its truncated long 2.
                if( num.doubleValue()==num.longValue() )
                    return num.longValue();
                else{
                    return num.doubleValue();
                }
            }
        }
        // JSON null, and any primitive that is not a boolean, string or number, ends up here as
        // null.
        return null;
    }
}
