package com.midavio.android.gpstracker.network;

import b7.l_2;
import b7.q_2;
import b7.r_2;
import b7.s_2;

import fg.b_2;

import java.lang.reflect.Type;

import kg.j_2;

public class DateTimeSerializer implements s_2<b_2> {

    @Override
    public l_2 a(b_2 dateTime, Type type, r_2 context) {

        kg.b_2 formatter = j_2.b();

        // A null value is written as null and never formatted. This uses the same j_2.b() source
        // the matching deserializer parses with.
        return dateTime == null ?  null :  new q_2(formatter.j(dateTime));
    }
}
