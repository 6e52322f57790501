/*
 * Represents one live support chat line: its type (info, user or operator), the sender name, the
 * text and a display time string. The plain constructor takes all four values as given.
 * createUserMessage fills in the sender and time itself.
 */
package com.selroren.app.data;

import manager.LetMeKnowStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LiveSupportMessageData {

    /**
     * Constants are lower case, so name() gives "info", "user" or "operator".
     */
    public enum MessageType {
        info, user, operator
    }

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

    /**
     * The sender is the LetMeKnowStore user's name and surname joined by a space, so that user
     * must not be null. The time is the device clock in 24-hour HH:mm form. For example, user "Ada
     * Lee" at 9:07 in the morning gives sender "Ada Lee" and time "09:07".
     */
    public static LiveSupportMessageData createUserMessage(String messageText) {
        String senderName = LetMeKnowStore.getInstance().getUser().getUserName() + " " + LetMeKnowStore.getInstance().getUser().getUserSurname();
        String messageTime = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        return new LiveSupportMessageData(MessageType.user, senderName, messageText, messageTime);
    }

    /**
     * @return the messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * @return the messageTime
     */
    public String getMessageTime() {
        return messageTime;
    }

    /**
     * @return the messageType
     */
    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * @return the senderName
     */
    public String getSenderName() {
        return senderName;
    }
}
