package com.weldatra.advodroid.submitcontent.notes.models

/**
 * A note's options, as content options carry them under "note".
 */
class NoteOptions
