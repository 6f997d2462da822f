/*
 * Key of an event rule: its integer id and a modification state string.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface EventRuleKey extends BaseInterface {
  int getId();
  String getModificationState();
}
