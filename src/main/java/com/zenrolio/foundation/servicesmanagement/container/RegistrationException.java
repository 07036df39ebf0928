package com.zenrolio.foundation.servicesmanagement.container;

/**
 * A type was registered in a way the container cannot serve, or asked for without a registration.
 */
public class RegistrationException extends RuntimeException
{
    /**
     * Unchecked, so register and resolve callers need no throws clause.
     */
    public RegistrationException(String message)
    {
        super(message);
    }
}
