/*
 * Holds the process-wide current program and the cached program list in LiveData and derives
 * per-program settings from the current program, falling back to empty strings, false or sometimes
 * true when none is set. Data arrives through the observers attached by setAllProgramsListLiveData
 * and setCurrentProgramLiveData, so derived values stay at their defaults until those have been
 * called and their sources have emitted. Deep-link URIs are resolved against the cached list by
 * program id, slug, custom domain, org slug and root path. Choosing a non-null program resets the
 * color overrides, and a changed program is announced on programChangeSubject.
 */
package com.weldatra.advodroid.cache

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.login.ProgramsCacheUtil
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import com.weldatra.advodroid.statemanagers.AppStateManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils

@Singleton
class ProgramDataCacheManager @Inject constructor() : CacheListener {
    /**
     * Backing store for every current-program getter; its value is null until setCurrentProgram
     * runs directly or through the observer.
     */
    private val currentProgramLiveData = MutableLiveData<Program?>()
    /**
     * Mirrors the last non-null list from the observed source and keeps that list when the source
     * emits null.
     */
    private val programsListLiveData = MutableLiveData<List<ProgramData>?>()
    private val disposables = CompositeDisposable()

    /**
     * Starts false and becomes true when the first non-null list arrives; no code in this class
     * sets it back to false.
     */
    private val programsLoadedLiveData = MutableLiveData(false)
    /**
     * Returns the same instance under a mutable type, so callers can also write to it.
     */
    val isProgramsLoadedLiveData: MutableLiveData<Boolean>
        get() = programsLoadedLiveData
    /**
     * A PublishSubject delivers only to subscribers present at emission time, so a late subscriber
     * misses earlier program changes.
     */
    var programChangeSubject: PublishSubject<Boolean> = PublishSubject.create()
        private set
    /**
     * Written only by setLoggedPrograms; the logged-state checks below read the logged flags in
     * programsListLiveData instead.
     */
    private var loggedPrograms: List<ProgramData>? = null

    //caches colors until new program is chosen
    private var cachedSecondaryColor: String? = null
    /**
     * Both overrides are reset to null whenever setCurrentProgram receives a non-null program.
     */
    private var cachedPrimaryColor: String? = null

    val currentProgram: Program?
        get() = currentProgramLiveData.value

    val programIconUrl: String
        get() = currentProgram?.iconImageUrl ?: ""

    val programIdentifier: String
        get() = currentProgram?.identifier ?: ""

    /**
     * Null when no list is cached; entries mirror loggedProgramList, so a null program yields a
     * null id.
     */
    val loggedProgramIds: List<String?>?
        get() = this.loggedProgramList?.map { it?.id }

    val programName: String
        get() = currentProgram?.name ?: ""

    val programSlug: String
        get() = currentProgram?.slug ?: ""

    val programId: String
        get() = currentProgram?.id ?: ""

    /** All cached programs, logged in or not. */
    val programList: List<ProgramData>?
        get() = programsListLiveData.value

    /** Whether the current program has a blurred wallpaper, which its screens show instead of the plain one. */
    fun useAlternateBackground(): Boolean = !currentProgram?.blurredWallPaperImageUrl.isNullOrBlank()

    /**
     * Counts all cached programs, logged or not; a missing list counts as zero.
     */
    fun hasMultiplePrograms(): Boolean = (programList?.size ?: 0) > 1

    /** Whether a program with this identifier (id followed by slug) is cached. */
    fun hasProgram(identifier: String?): Boolean = findProgramByIdentifier(identifier) != null

    /**
     * This returns the raw theme value and ignores any override set through setCachedPrimaryColor.
     */
    val primaryColor: String?
        get() = currentProgram?.theme?.primaryColor

    val programHeaderImageUrl: String
        get() = this.currentProgram?.theme?.programHeaderImageUrl ?: ""

    val secondaryColor: String?
        get() = currentProgram?.theme?.secondaryColor

    val themeColor: String?
        get() = currentProgram?.theme?.themeColor

    val rootUrl: String
        get() = currentProgram?.rootUrl ?: ""

    val isCommentingEnabled: Boolean
        get() = currentProgram?.isCommentingEnabled ?: false

    val isCommentingOnDefault: Boolean
        get() = currentProgram?.isCommentingOnDefault ?: false

    val isResourcesEnabled: Boolean
        get() = currentProgram?.isResourcesEnabled ?: false

    /* Matches logged programs against idSlug. */
    fun isLoggedProgramIdSlug(idSlug: String?): Boolean {
        // Null or blank input and a missing list both give false; otherwise an entry must be
        // logged and its idSlug must equal the input exactly, for example id "12" with slug
        // "spring" giving "12spring".
        val programData =
            idSlug?.let { !it.isBlank() } == true && programsListLiveData.value?.any { it.logged && it.idSlug == idSlug } == true
        return programData
    }

    /* Matches logged programs against id. */
    fun isLoggedProgramId(id: String?) =
        id?.let { !it.isBlank() } == true && programsListLiveData.value?.any { it.logged && it.id == id } == true

    val isProfileEditNameEnabled: Boolean
        get() = currentProgram?.isProfileEditNameEnabled ?: false

    val isContentSharingEnabled: Boolean
        get() = currentProgram?.isContentSharingEnabled ?: false

    val isContentTranslationEnabled: Boolean
        get() = currentProgram?.isContentTranslationEnabled ?: false
    val isHideProgramNameOnLogin: Boolean
        get() = currentProgram?.hideProgramNameOnLogin ?: false

    /**
     * Builds a new set on each read, so duplicates in the program's list collapse into one entry
     * and callers cannot change the program's data through it.
     */
    val hiddenProfileFields: Set<String>
        get() = currentProgram?.hiddenProfileFields?.toSet() ?: mutableSetOf()

    /**
     * Defaults to true without a program, unlike most flags here, which default to false.
     */
    val allowsMobileContentSubmission: Boolean
        get() = currentProgram?.allowMobileContentSubmission ?: true

    val brandIdString: String
        get() = currentProgram?.let { it.brandId.toString() } ?: ""

    val brandName: String
        get() = currentProgram?.brandName ?: ""

    val isContentViewedEnabled: Boolean
        get() = currentProgram?.contentViewedEnabled ?: true

    val currentProgramObservable: LiveData<Program?>
        get() = currentProgramLiveData

    val emailPreferenceUrl: String?
        get() = currentProgram?.emailPreferenceUrl

    val experienceUrl: String
        get() = currentProgram?.experienceUrl ?: ""

    val gdprContacts: Array<String>
        get() = currentProgram?.gdprContacts?.toTypedArray() ?: emptyArray()

    val isGdprComplianceEnabled: Boolean
        get() = currentProgram?.gdprComplianceEnabled ?: false

    val defaultContentChannelId: String
        get() = currentProgram?.defaultContentChannelId ?: ""

    /**
     * Computed afresh from the cached list on each read rather than taken from the loggedPrograms
     * field.
     */
    val loggedProgramList: List<Program?>?
        get() = programsListLiveData.value?.filter { it.logged }?.map { it.program }

    /**
     * Returns true when the URI's program can be served here: either a short-circuit for the "sc"
     * scheme or a match against any cached program, logged or not.
     */
    fun matchesUriProgram(uri: Uri?): Boolean {
        uri?.let {
            val programParam = uri.getQueryParameter("program")
            // A non-blank program_slug query parameter wins; otherwise the slug comes from
            // ProgramsCacheUtil.getProgramSlug.
            val slugParam = uri.getQueryParameter("program_slug")
                .takeIf { it?.isBlank() == false }
                ?: ProgramsCacheUtil.getProgramSlug(uri)
            val isScheme = uri.scheme == "sc"

            // For "sc" URIs, a missing program parameter or one equal to the current program id
            // passes at once; any other id falls through to list matching.
            if (isScheme) {
                // Allow navigation if program is not present for "sc://" deeplink.
                if (programParam.isNullOrBlank()) {
                    return true
                }
                if (programParam == currentProgram?.id) {
                    return true
                }
            }

            // The first cached program whose slug equals slugParam or whose custom domain matches
            // the URI counts as a match.
            var matchedProgramData: ProgramData? = null
            val programsData = programsListLiveData.value
            programsData?.let { programs ->
                matchedProgramData = programs.find { program ->
                    (slugParam == program.slug) || ProgramsCacheUtil.matchesCustomDomain(
                        program.program, uri
                    )
                }
            }
            return matchedProgramData != null
        }
        // A null URI never matches.
        return false
    }

    val hasLoggedProgram: Boolean
        get() = programsListLiveData.value?.any { it.logged } == true

    /**
     * Returns the first cached entry whose identifier equals the argument, or null when there is
     * no match or no list.
     */
    fun findProgramByIdentifier(id: String?): Program? {
        return programsListLiveData.value?.firstOrNull { id == it.program.identifier }?.program
    }

    /**
     * Tries three tiers in order, each only while nothing has matched yet: exact id-plus-slug,
     * then slug or custom domain, then org slug or root path.
     */
    fun findProgramByUri(uri: Uri?): Program? {
        var matchedProgram: Program? = null
        uri?.let {
            val idParam = uri.getQueryParameter("program")
            val slugParam = uri.getQueryParameter("program_slug")
                .takeIf { it?.isBlank() == false }
                ?: ProgramsCacheUtil.getProgramSlug(uri)
            // Runs only when both parameters are non-blank; program=12 and slug spring produce
            // "12spring", which must equal an entry's idSlug.
            if (idParam?.isNullOrBlank() == false && slugParam?.isNullOrBlank() == false) {
                matchedProgram =
                    programsListLiveData.value?.firstOrNull {
                        (idParam + slugParam).contentEquals(
                            it.idSlug
                        )
                    }?.program
            }
            // The custom-domain check runs only when the URI has a non-blank host; a slug match
            // needs no host.
            if (matchedProgram == null) {
                programsListLiveData.value?.let {
                    matchedProgram = it.find { programData ->
                        slugParam == programData.slug || (StringUtils.isNotBlank(uri.host) && ProgramsCacheUtil.matchesCustomDomain(
                            programData.program, uri
                        ))
                    }?.program
                }
            }

            // As a last resort, match by org slug and then by rootPath.
            if (matchedProgram == null) {
                val orgSlug = it.getQueryParameter("org_slug")
                // Requires a non-blank program parameter as well as org_slug, although only
                // org_slug is compared in the first lookup.
                if (orgSlug?.isNotBlank() == true && idParam?.isNotBlank() == true) {
                    // First, match on the org slug.
                    matchedProgram = programsListLiveData.value?.firstOrNull { programData ->
                        programData.program.orgSlug?.contentEquals(orgSlug) == true
                    }?.program
                    // Match on rootPath.
                    if (matchedProgram == null && slugParam?.isNotBlank() == true) {
                        // With org_slug "acme" and slug "spring", this looks for a program whose
                        // rootPath is exactly "/acme/spring".
                        matchedProgram = programsListLiveData.value?.firstOrNull { programData ->
                            "/$orgSlug/$slugParam" == (programData.program.rootPath)
                        }?.program
                    }
                }
            }
        }
        // Null for a null URI or when no tier matches.
        return matchedProgram
    }

    /**
     * Does nothing unless the identifier belongs to the current program, so other logged programs
     * cannot be logged out through this method.
     */
    fun logoutProgram(programIdentifier: String) {
        if (programIdentifier == currentProgram?.identifier) {
            // The logged flag changes on the cached entry in place, so the list LiveData does not
            // emit again.
            programsListLiveData.value?.find {
                it.program.identifier?.contentEquals(programIdentifier) == true
            }?.logged = false
            // The flag update that follows reads hasLoggedProgram after the entry is unmarked, so
            // it reflects the remaining logged programs.
            setCurrentProgram(null)
            // update the logged-in flag from the programs that are still logged
            AppStateManager.setProgramLoggedInFlag(hasLoggedProgram)
        }
    }

    fun onReset() {
    }

    fun setAllProgramsListLiveData(programsListLiveData: LiveData<List<ProgramData>?>) {
        // Observing with ProcessLifecycleOwner keeps the observer alive for the whole process, and
        // each call adds another observer.
        val owner = ProcessLifecycleOwner.get()
        programsListLiveData.observe(owner, Observer {
            if (it != null) {
                this.programsListLiveData.value = it
                if(programsLoadedLiveData.value == false){
                    programsLoadedLiveData.value = true
                }
                // Runs after the list is stored, so hasLoggedProgram reads the new list.
                AppStateManager.setProgramLoggedInFlag(hasLoggedProgram)
            }
        })
    }

    fun setCurrentProgramLiveData(programLiveData: LiveData<Program?>) {
        val owner = ProcessLifecycleOwner.get()
        programLiveData.observe(owner, Observer {
            if (it != null) {
                // True when no program was set, or when the old identifier is non-null and
                // differs; an old program with a null identifier counts as unchanged, so no event
                // is sent.
                val isProgramChanged =
                    this.currentProgram == null || this.currentProgram?.identifier.let { id ->
                        id != null && id != it.identifier
                    }
                // The program is stored before the event fires, so subscribers that read
                // currentProgram see the new one.
                setCurrentProgram(it)
                if (isProgramChanged) {
                    programChangeSubject.onNext(true)
                }
            }
        })
    }

    /**
     * A non-null program clears both color overrides, while null only clears the current program
     * and leaves the overrides in place.
     */
    fun setCurrentProgram(program: Program?) {
        when {
            program != null -> {
                currentProgramLiveData.value = program
                cachedSecondaryColor = null
                cachedPrimaryColor = null
            }
            else -> {
                currentProgramLiveData.value = program
            }
        }
    }

    /**
     * Clears the composite, which disposes its current members; the composite itself stays usable
     * for later additions.
     */
    override fun clearDisposables() {
        disposables.clear()
    }

    // 300 MB when the program does not set a limit
    val maxVideoUploadSizeInBytes
        get() = currentProgram?.maxVideoUploadSizeInBytes
            ?: 314572800L

    /**
     * Null entries are dropped; the defaults apply only when there is no program or its list is
     * null, so an empty list stays empty.
     */
    fun getNoteCardColors(): List<String> {
        return currentProgram?.noteCardColors?.filterNotNull()?.toMutableList()
            ?: ApplicationConstants.NOTE_CARD_DEFAULT_COLORS.toList()
    }

    fun setLoggedPrograms(loggedProgramsList: List<ProgramData>?) {
        loggedPrograms = loggedProgramsList
    }

    /**
     * Holds until the next non-null setCurrentProgram, which resets it.
     */
    fun setCachedSecondaryColor(color: String?) {
        cachedSecondaryColor = color
    }

    fun setCachedPrimaryColor(color: String?) {
        cachedPrimaryColor = color
    }

    //we cache the primary and secondary color until a new current program is set
    val cachedPrimaryColorValue: String?
        get() = cachedPrimaryColor ?: currentProgram?.theme?.primaryColor


    /**
     * An override, when set, wins over the theme value; with no override and no program, the
     * result is null.
     */
    val cachedSecondaryColorValue: String?
        get() = cachedSecondaryColor ?: currentProgram?.theme?.secondaryColor
}
