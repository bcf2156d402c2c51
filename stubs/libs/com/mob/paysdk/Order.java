// Stand-in for Mob PaySDK's Order (payment SDK; Mob's own repository, not served): what is paid.
package com.mob.paysdk;

public abstract class Order {
    String orderNo, subject, body, description, metadata, ticketId;
    int amount;

    public String getOrderNo() { return orderNo; }

    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }

    public String getSubject() { return subject; }

    public void setSubject(String subject) { this.subject = subject; }

    public String getBody() { return body; }

    public void setBody(String body) { this.body = body; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getMetadata() { return metadata; }

    public void setMetadata(String metadata) { this.metadata = metadata; }

    public String getTicketId() { return ticketId; }

    public void setTicketId(String ticketId) { this.ticketId = ticketId; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }
}
