/*
 * Holds the single message string of a reward order response as an immutable value, with equality,
 * hashing and text form all based only on that string.
 */
package com.torbelor.model.payment;

abstract class $AutoValue_RewardOrderResponse extends RewardOrderResponse {

  private final String message;

  $AutoValue_RewardOrderResponse(
      String message) {
    // A missing message is rejected at construction, so getMessage never returns null.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any RewardOrderResponse through its getMessage, not only against instances
    // of this class.
    if (o instanceof RewardOrderResponse) {
      RewardOrderResponse that = (RewardOrderResponse) o;
      return (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= message.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RewardOrderResponse{"
         + "message=" + message
        + "}";
  }
}
