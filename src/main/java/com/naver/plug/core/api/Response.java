package com.naver.plug.core.api;

/**
 * Base type of every answer the community server gives.
 */
public class Response {
}
