package io.device.neun;

/**
 * Indicates that the queue of an operator overflowed.
 */
public final class QueueOverflowException extends RuntimeException {

  private static final long serialVersionUID = 8517344746016032542L;

  /**
   * Unchecked, so operators can throw it from onNext without declaring it; this is the default
   * text.
   */
  public static final String QUEUE_OVERFLOW_MESSAGE =
      "Queue overflow due to illegal concurrent onNext calls or a bug in an operator";

  /** Constructs the exception with a generic message. */
  public QueueOverflowException() {
    super(QUEUE_OVERFLOW_MESSAGE);
  }

  /**
   * Constructs the exception with an overridden message.
   * @param message the message
   */
  public QueueOverflowException(String message) {
    super(message);
  }
}
