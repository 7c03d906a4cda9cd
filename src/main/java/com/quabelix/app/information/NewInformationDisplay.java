/*
 * Holds four notice values, its message id, distribution status, message type and open state,
 * through plain setters and getters with no checks, so any int is accepted and stored as given.
 */
package com.quabelix.app.information;

public class NewInformationDisplay {
    /**
     * Stays null until setMessageId is called, while the three int fields default to 0.
     */
    String messageId;

    int distributionStatus;
    int messageType;
    int isOpen;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setDistributionStatus(int distributionStatus){
        this.distributionStatus = distributionStatus;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setIsOpen(int isOpen){
        this.isOpen = isOpen;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getDistributionStatus(){
        return distributionStatus;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
