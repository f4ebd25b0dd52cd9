/*
 * Message with type, match_id, model and last_id, all set by its four-argument constructor; there
 * is no no-argument constructor.
 */
package com.android.lpty.module.model;

public class Message {


    public int type;
    public String match_id;
    public String model;
    public int last_id;

    public Message(int type, String match_id, String model, int last_id) {
        this.type = type;
        this.match_id = match_id;
        this.model = model;
        this.last_id = last_id;
    }
}
