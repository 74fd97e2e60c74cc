package tai.mengzhu.circle.entity;

/**
 * Posted on the EventBus when a new picture has been made.
 */
public class RefreshWorkEvent {
}
