package app.download

import java.io.IOException

/** A downloaded part whose bytes don't match its SHA-256 (or zip header); the part is deleted. */
class ChecksumMismatchException : IOException("Split download corrupted")
