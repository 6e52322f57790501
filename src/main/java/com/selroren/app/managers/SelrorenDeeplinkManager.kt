package com.selroren.app.managers

private const val HOME_SELROREN_LOOK_OPEN_PAGE = "open_page"
private const val HOME_SELROREN_LOOK_SCROLL_ONLY = "scroll_only"
/**
 * Named as a prefix and ends in a colon, unlike the two whole values above.
 */
private const val HOME_SELROREN_LOOK_OPEN_DETAIL_PREFIX = "open_detail:"
