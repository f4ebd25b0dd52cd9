/*
 * Page of inner Message items, distinct from the top-level Message, with a next string.
 */
package com.android.lpty.module.model;

import java.util.List;

public class MessageMode {

    public String next;
    public List<Message> results;

    public class Message {
        public int id;
        public String text;
        public String create_at;
    }
}
