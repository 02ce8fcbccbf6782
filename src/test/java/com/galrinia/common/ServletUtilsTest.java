package com.galrinia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ServletUtilsTest {

    @Test
    public void getCookieReadsByNameAndNullWithoutCookies() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        assertNull(CookieUtils.getCookie("user", request));
        request.setCookies(new Cookie("theme", "dark"), new Cookie("user", "galrinia"));
        assertEquals("galrinia", CookieUtils.getCookie("user", request));
        assertNull(CookieUtils.getCookie("lang", request));
    }

    @Test
    public void setCookieAddsCookieToResponse() {
        MockHttpServletResponse response = new MockHttpServletResponse();
        CookieUtils.setCookie("user", "galrinia", response);
        CookieUtils.setCookie("sid", "42", 3600, "localhost", "/photo", response);
        assertEquals("galrinia", response.getCookie("user").getValue());
        Cookie sid = response.getCookie("sid");
        assertEquals("42", sid.getValue());
        assertEquals(3600, sid.getMaxAge());
        assertEquals("localhost", sid.getDomain());
        assertEquals("/photo", sid.getPath());
    }

    @Test
    public void writesJsonIntoResponse() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        JSONWriterUtils.writeState(3, response);
        assertEquals("{\"state\":3}", response.getContentAsString());

        Map map = new HashMap();
        map.put("path", "/photo/a.jpg");
        response = new MockHttpServletResponse();
        JSONWriterUtils.writeJSONObj(map, response);
        assertEquals("{\"path\":\"/photo/a.jpg\"}", response.getContentAsString());

        List list = new ArrayList();
        list.add(map);
        list.add("b");
        response = new MockHttpServletResponse();
        JSONWriterUtils.writeJSONList(list, response);
        assertEquals("[{\"path\":\"/photo/a.jpg\"},\"b\"]", response.getContentAsString());
    }
}
