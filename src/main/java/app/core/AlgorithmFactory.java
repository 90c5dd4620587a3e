package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a crypto engine instance for an algorithm name, from the given provider or the default. */
public interface AlgorithmFactory {
    /**
     * Throws NoSuchAlgorithmException when the provider offers no such algorithm.
     */
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
