/*
 * A package-private interface that declares no constants or methods.
 */
package com.zenriro.logiweb.api.autoreport;

interface EvaluationPeriodImplConstants
{
}
