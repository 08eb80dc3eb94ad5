package com.midavio.android.gpstracker.network;

import b7.l_2;
import b7.r_2;
import b7.s_2;

import fg.q_2;

import java.lang.reflect.Type;

import kg.b_2;
import kg.j_2;

public class LocalDateSerializer implements s_2<q_2> {

    @Override
    public l_2 a(q_2 localDate, Type type, r_2 context) {

        b_2 formatter = j_2.a();

        // A null date is written as null. Other dates are formatted with the same j_2.a() source
        // that LocalDateDeserializer parses with.
        return localDate == null ?  null : new b7.q_2(formatter.k(localDate));
    }
}
