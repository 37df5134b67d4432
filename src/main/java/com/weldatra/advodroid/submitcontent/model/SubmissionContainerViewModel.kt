package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.ApplicationConstants.ShortListType
import java.util.Comparator

/**
 * Orders types by their position in shortListTypes; a type not in the array gets index -1 and
 * sorts first.
 */
val comparator = Comparator<ShortListType> { o1, o2 ->
    compareValues(
        shortListTypes.indexOf(o1),
        shortListTypes.indexOf(o2)
    )
}

/**
 * Display order of the submission short lists, in-progress uploads first.
 */
val shortListTypes = arrayOf(
    ShortListType.UPLOAD_IN_PROGRESS,
    ShortListType.DRAFT_IN_PROGRESS,
    ShortListType.DRAFT,
    ShortListType.PUBLISHED,
    ShortListType.PENDING,
    ShortListType.SCHEDULED,
    ShortListType.ARCHIVED
)
