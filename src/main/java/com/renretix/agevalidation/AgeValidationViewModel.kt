/*
 * Declares AgeValidationViewModel as an empty class without members.
 */
package com.renretix.agevalidation

class AgeValidationViewModel
