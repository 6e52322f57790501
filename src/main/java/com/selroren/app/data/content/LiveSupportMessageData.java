/*
 * Holds one live support chat line: who sent it, its text, its time as preformatted text and
 * whether it is an info, user or operator entry, with a factory for user-typed messages.
 */
package com.selroren.app.data.content;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LiveSupportMessageData {

    private MessageType messageType;
    private String senderName;
    private String messageText;
    private String messageTime;

    public LiveSupportMessageData(MessageType messageType, String senderName, String messageText, String messageTime) {

        this.messageType = messageType;
        this.senderName = senderName;
        this.messageText = messageText;
        this.messageTime = messageTime;
    }

    public enum MessageType {

        info, user, operator
    }

    /**
     * Stamps the message with the device's current local time as 24-hour hours and minutes, for
     * example 14:05, and marks it as a user message.
     */
    public static LiveSupportMessageData createUserMessage(String userName, String messageText) {

        SimpleDateFormat outputDateFormat = new SimpleDateFormat("HH:mm");
        Date date = Calendar.getInstance().getTime();
        String messageTime = outputDateFormat.format(date);

        return new LiveSupportMessageData(MessageType.user, userName, messageText, messageTime);
    }

    public String getMessageText() {

        return messageText;
    }

    public String getMessageTime() {

        return messageTime;
    }

    public MessageType getMessageType() {

        return messageType;
    }

    public String getSenderName() {

        return senderName;
    }
}
