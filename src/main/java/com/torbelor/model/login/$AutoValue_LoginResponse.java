/*
 * Immutable value holder for a login reply: the constructor rejects a null message or ticket, and
 * equals, hashCode and toString all work over the same three fields.
 */
package com.torbelor.model.login;

abstract class $AutoValue_LoginResponse extends LoginResponse {

  private final boolean success;
  private final String message;
  private final String ticket;

  $AutoValue_LoginResponse(
      boolean success,
      String message,
      String ticket) {
    this.success = success;
    // These null checks keep message and ticket non-null for the object's whole life, which is why
    // equals and hashCode below call them without guards.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (ticket == null) {
      throw new NullPointerException("Null ticket");
    }
    this.ticket = ticket;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Override
  public String getTicket() {
    return ticket;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      // Compares through the other object's accessors, so any LoginResponse with equal fields
      // matches, not only this class.
      return (this.success == that.isSuccess())
          && (this.message.equals(that.getMessage()))
          && (this.ticket.equals(that.getTicket()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= ticket.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LoginResponse{"
        + "rt=" + success + ", "
        + "message=" + message + ", "
        + "ticket=" + ticket
        + "}";
  }

}
