/*
 * Looks up the SubscriberInfo for a given subscriber class.
 */
package unnamed;

public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
