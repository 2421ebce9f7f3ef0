// Stand-in for the Pushwoosh SDK's answer of the push server to a (un)registration request (it carries nothing
// the callers read).
package com.pushwoosh.push.request;

public class RegistrationResult {
}
