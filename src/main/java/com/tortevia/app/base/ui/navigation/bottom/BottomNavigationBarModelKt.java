package com.tortevia.app.base.ui.navigation.bottom;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BottomNavigationBarModelKt {
   /**
    * Callers receive the bars in exactly this order. The list is read-only and shared by every
    * caller of getBottomBarList.
    */
   private static final List<BottomNavigationBarModel> bottomBarList = CollectionsKt.listOf(new BottomNavigationBarModel[]{BottomNavigationBarModel.LeaderboardBar.INSTANCE, BottomNavigationBarModel.MapBar.INSTANCE, BottomNavigationBarModel.CampaignBar.INSTANCE, BottomNavigationBarModel.AccountBar.INSTANCE});

   public static final List<BottomNavigationBarModel> getBottomBarList() {
      return bottomBarList;
   }
}
