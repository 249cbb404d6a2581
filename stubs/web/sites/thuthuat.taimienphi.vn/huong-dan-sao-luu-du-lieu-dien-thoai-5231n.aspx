<!DOCTYPE html>
<html lang="vi">
<head>
<meta charset="utf-8">
<title>Hướng dẫn sao lưu dữ liệu điện thoại</title>
<meta name="keywords" content="sao lưu dữ liệu, điện thoại, danh bạ, hình ảnh">
<meta property="og:description" content="Những cách sao lưu danh bạ, hình ảnh và tin nhắn trên điện thoại để không bị mất khi đổi máy.">
</head>
<body>
<div class="menu"><a href="/">Thủ thuật</a></div>
<div class="ml l">
<h1>Hướng dẫn sao lưu dữ liệu điện thoại</h1>
<p>Trước khi đổi máy hoặc cài đặt lại, bạn nên sao lưu toàn bộ dữ liệu quan trọng trên điện thoại.</p>
<p>Danh bạ có thể đồng bộ với tài khoản của bạn, còn hình ảnh nên được chép sang máy tính hoặc một ổ lưu trữ riêng.</p>
<p><img src="https://i1.taimienphi.vn/Images/thumb.gif" data-original="https://i1.taimienphi.vn/tmp/cf/aut/hinh-3.jpg" alt="Hướng dẫn sao lưu dữ liệu điện thoại"></p>
<p>Sau khi sao lưu, hãy kiểm tra lại một vài tệp để chắc chắn dữ liệu đã được lưu đầy đủ.</p>
</div>
<div class="footer"><img src="https://i1.taimienphi.vn/Images/thumb.gif" data-original="https://i1.taimienphi.vn/tmp/cf/aut/logo.png" alt="logo"></div>
</body>
</html>
