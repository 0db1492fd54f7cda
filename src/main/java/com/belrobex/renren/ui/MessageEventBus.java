package com.belrobex.renren.ui;

/**
 * One EventBus message: a type that subscribers switch on, and its payload.
 */
public class MessageEventBus {
    private final String messageType;
    private final Object message;

    public MessageEventBus(String messageType, Object message) {
        this.messageType = messageType;
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public Object getMessage() {
        return message;
    }
}
