/*
 * Finds, for a template item, the position entry that covers a given frame, and throws a checked
 * exception when none does.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.TemplateItem;

import javax.inject.Inject;

public class ItemPositionParser {

  @Inject
  public ItemPositionParser() { }

  /**
   * @param frame 当前帧
   * @return 当前帧{@code frame}时该组件应在的位置
   */
  public ItemPosition findPosition(TemplateItem item, final int frame) throws PositionNotFoundException {
    // Positions are scanned in list order and the first match wins; a range covers start inclusive
    // to end exclusive, so start 10 and end 20 match frames 10 to 19, while frame 20 falls
    // through.
    for(ItemPosition position: item.positions()) {
      if (position.getStart() == frame) {
        return position;
      } else if(position.getStart() < frame && position.getEnd() > frame) {
        return position;
      }
    }

    // Reached for an empty positions list or for a frame outside every range.
    throw new PositionNotFoundException();
  }

  public static class PositionNotFoundException extends Exception { }
}
