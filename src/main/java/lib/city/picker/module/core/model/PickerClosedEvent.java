package lib.city.picker.module.core.model;

/**
 * 城市选择页已关闭
 */
public class PickerClosedEvent {
}
