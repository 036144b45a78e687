package com.tortevia.app.base;

import com.tortevia.app.base.model.SnackBarLabel;
import com.tortevia.app.base.model.SnackBarModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * App-wide UI state. Each getter returns a StateFlow, so collectors always receive a current
 * value. isRooted, getSystemType and getPnhoneNo have no setter here and are read-only through
 * this interface.
 */
public interface GeoPulseLiteRepository {
  Factory FACTORY = Factory.$$INSTANCE;

  StateFlow<Boolean> isRooted();

  StateFlow<String> getSystemType();

  StateFlow<Boolean> getOpenGiftStatus();

  void setOpenGiftStatus(boolean status);

  StateFlow<Boolean> getOpenDigGiftStatus();

  void setOpenDigGiftStatus(boolean status);

  StateFlow<Integer> getOpenDigGiftMultiple();

  void setOpenDigGiftMultiple(int multiple);

  StateFlow<Boolean> getDigDialogStatus();

  void setDigDialogStatus(boolean status);

  StateFlow<SnackBarModel> getSnackbar();

  void setSnackBarMessage(String message, SnackBarLabel label);

  StateFlow<String> getCurrentClaimHexagonId();

  void setCurrentClaimHexagonId(String hexagonId);

  StateFlow<String> getPnhoneNo();

  /**
   * The private constructor keeps $$INSTANCE the only Factory.
   */
  final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
