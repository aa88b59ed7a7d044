/*
 * Decides from stored program metadata whether a program can be used at startup and whether it
 * needs refreshing. validateForInit accepts metadata only when it is present, non-empty and
 * matches the current architecture; validateForUpdate asks for a refresh on those same failures
 * and also when expiry is within the configured margin. Each failing check logs its own event id
 * through the shared logger before returning.
 */
package dramerex;

public final class ProgramMetadataValidator implements ProgramValidator
{
	public final ArchitectureProvider currentArchitecture;
	public final EventLogger eventLogger;
	public final ArgUtils clock;
	public final long expiryMarginMillis;

	public ProgramMetadataValidator(ArchitectureProvider currentArchitecture, EventLogger logger,
			ArgUtils clock, long expiryMarginMillis)
	{
		this.currentArchitecture = currentArchitecture;
		eventLogger = logger;
		this.clock = clock;
		this.expiryMarginMillis = expiryMarginMillis;
	}

	// Returns true when the stored program has to be updated.
	@Override
	public final boolean validateForUpdate(ProgramMetadata metadata)
	{
		EventLogger logger = eventLogger;
		// The null test has to come first, since calling equals on null metadata would throw.
		if(metadata == null || metadata.equals(ProgramMetadata.empty()))
		{
			logger.logEvent(EventIds.EVENT_ID_DG_VALIDATOR_UPDATE_METADATA_NOT_FOUND);
			return true;
		}
		if(metadata.getArchitecture() != currentArchitecture.get())
		{
			logger.logEvent(EventIds.EVENT_ID_DG_VALIDATOR_UPDATE_METADATA_ARCH_MISMATCH);
			return true;
		}
		// Expiry is stored in seconds, so times 1000 gives milliseconds to compare with the wall
		// clock. Example: expiry 30 minutes away leaves 1,800,000 ms; with a margin of 3,600,000
		// that is not greater, so the program counts as almost expired. A gap exactly equal to the
		// margin also counts as almost expired.
		long expirationTime = metadata.getExpiry().getEpochSeconds() * 1000L;
		boolean almostExpired = true;
		if(expirationTime - System.currentTimeMillis() > expiryMarginMillis)
		{
			almostExpired = false;
		}
		if(almostExpired)
		{
			logger.logEvent(EventIds.EVENT_ID_DG_VALIDATOR_UPDATE_PROGRAM_ALMOST_EXPIRED);
		}
		return almostExpired;
	}

	@Override
	public final boolean validateForInit(ProgramMetadata metadata)
	{
		EventLogger logger = eventLogger;
		if(metadata == null || metadata.equals(ProgramMetadata.empty()))
		{
			logger.logEvent(EventIds.EVENT_ID_DG_VALIDATOR_INIT_METADATA_NOT_FOUND);
			// Unlike the update path, missing metadata here means reject rather than refresh, and
			// no expiry check is made.
			return false;
		}
		if(metadata.getArchitecture() != currentArchitecture.get())
		{
			logger.logEvent(EventIds.EVENT_ID_DG_VALIDATOR_INIT_METADATA_ARCH_MISMATCH);
			return false;
		}
		return true;
	}
}
