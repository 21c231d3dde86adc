package unnamed;

import java.security.GeneralSecurityException;

public final class KeyAccessGuard {
    /**
     * The single instance of the SecretKeyAccess.
     */
    public static final KeyAccessGuard instance = new KeyAccessGuard();

    /**
     * Returns the singleton instance of the SecretKeyAccess.
     *
     * @return the SecretKeyAccess instance
     */
    public static KeyAccessGuard getInstance() {
        return instance;
    }

    /**
     * Requires and returns the provided SecretKeyAccess instance.
     *
     * @param access the SecretKeyAccess instance (must not be null)
     * @return the provided SecretKeyAccess instance
     * @throws GeneralSecurityException if access is null
     */
    public static KeyAccessGuard requireAccess(KeyAccessGuard access) throws GeneralSecurityException {
        if (access == null) {
            throw new GeneralSecurityException("SecretKeyAccess is required");
        }
        return access;
    }

}
