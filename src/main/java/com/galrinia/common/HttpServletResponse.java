/*
 * Empty package-private class; methods here write javax.servlet.http.HttpServletResponse in full.
 */
package com.galrinia.common;

 class HttpServletResponse{
}
